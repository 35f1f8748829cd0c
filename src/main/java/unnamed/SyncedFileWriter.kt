package unnamed

import java.io.File
import java.io.FileOutputStream

/** Writes a value to [file] and syncs it to disk. */
class SyncedFileWriter(file: File) : FileWriterBase(file) {
    override suspend fun writeToFile(value: Any?) {
        // Once the writer is disposed, every later write fails here before the file is opened or
        // truncated.
        if (disposed.get()) {
            error("This scope has already been closed.")
        }

        FileOutputStream(file).use { outputStream ->
            ValueSerializer.write(value, NonClosingOutputStream(outputStream))
            // The sync runs before `use` closes the stream, so the bytes reach storage before this
            // returns.
            outputStream.fd.sync()
        }
    }
}
