/*
 * Checks SyncedFileWriter on temporary files. writeToFile replaces the whole file content with the
 * value's text. Once the disposed flag is set, the writer throws IllegalStateException and leaves
 * the file unchanged. runBlocking lets the tests call the suspending writer.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class SyncedFileWriterTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun writeToFileReplacesTheText() = runBlocking {
        val file = folder.newFile()
        // The old text is longer than the new one, so a write that did not truncate would leave a
        // tail behind.
        file.writeText("a longer text that was there")
        SyncedFileWriter(file).writeToFile(42)
        assertEquals("42", file.readText())
    }

    @Test
    fun writeAfterDisposeThrowsAndLeavesTheFile() = runBlocking {
        val file = folder.newFile()
        file.writeText("kept")
        val writer = SyncedFileWriter(file)
        writer.disposed.set(true)
        // runCatching captures the exception so that both its class and its message can be
        // checked.
        val error = runCatching { writer.writeToFile("new") }.exceptionOrNull()
        assertEquals(IllegalStateException::class.java, error?.javaClass)
        assertEquals("This scope has already been closed.", error?.message)
        assertEquals("kept", file.readText())
    }
}
