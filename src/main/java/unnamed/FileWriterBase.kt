package unnamed

import java.io.File
import java.io.FilterOutputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

abstract class FileWriterBase(val file: File) {
    val disposed = AtomicBoolean(false)

    abstract suspend fun writeToFile(value: Any?)
}

object ValueSerializer {
    /** Writes the value's text as UTF-8 and closes the output. */
    fun write(value: Any?, output: OutputStream) = output.use { it.write(value.toString().toByteArray()) }
}

/** Only flushes on close, so the file under it stays open for the sync. */
class NonClosingOutputStream(out: OutputStream) : FilterOutputStream(out) {
    override fun close() = flush()
}
