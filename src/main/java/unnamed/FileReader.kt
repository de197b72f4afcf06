/*
 * Reads a named classpath resource through this class's loader and returns its whole text.
 */
package unnamed

import java.io.InputStreamReader

class FileReader {

    fun loadJsonFile(fileName: String): String {
        return javaClass.classLoader?.getResourceAsStream(fileName).use { stream ->
            InputStreamReader(stream).use { it.readText() }
        }
    }
}
