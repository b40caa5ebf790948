package hu.belreto.app.cache.storage

import android.content.Context

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Handles reading and writing serializable objects to app internal storage.
 * Used for local caching of any Serializable object.
 */
object ObjectFileStore {

    /**
     * Load an object from local file storage.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Serializable> load(context: Context, key: String): T? {
        // Throws FileNotFoundException when nothing has been saved under key, and readObject can
        // also throw, so callers must handle both.
        var data: T? = null
        val fis = context.openFileInput(key)
        // The file is closed whether the read succeeds or throws.
        val obj = fis.use {
            val inputStream = ObjectInputStream(fis)
            inputStream.readObject()
        }

        // A non-Serializable result yields null; the cast is unchecked, so a wrong type only fails
        // where the caller uses it.
        if (obj is Serializable) {
            data = obj as T
        }

        return data
    }

    /**
     * Save an object to local file storage.
     */
    fun <T : Serializable> save(context: Context, key: String, value: T) {
        // MODE_PRIVATE replaces any earlier file for this key.
        val fos = context.openFileOutput(key, Context.MODE_PRIVATE)
        val outputStream = ObjectOutputStream(fos)
        outputStream.writeObject(value)
        // Closing the object stream first flushes its buffered bytes to fos.
        outputStream.close()
        fos.close()
    }
}
