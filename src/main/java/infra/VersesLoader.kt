package infra

import kotlinx.serialization.json.Json
import unnamed.FileReader
import unnamed.VerseEntity

/**
 * The verses bundled in verses.json, read once and shared through [instance].
 */
class VersesLoader {
    @Volatile
    var loaded: Boolean = false
        private set
    var verses: List<VerseEntity> = emptyList()
        private set
    val size: Int
        get() = verses.size

    /**
     * Decodes the bundled verses; once they are loaded, later calls keep them.
     */
    @Synchronized
    fun load() {
        if (loaded) return
        verses = Json.decodeFromString(FileReader().loadJsonFile("verses.json"))
        loaded = true
    }

    companion object {
        val instance = VersesLoader()
    }
}
