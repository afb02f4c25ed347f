/*
 * Loads the page manifest from the classpath as JSON into AppManifest and can write it back, using
 * one shared Json instance that ignores unknown keys.
 */
package de.lannelin.htma.webinf.app

import java.io.InputStream

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

@Serializable
data class AppManifest(val pages: List<AppManifestPage>) {

    fun toJson(): String {
        return json.encodeToString(this)
    }

    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        fun loadFromResources(resourceBase: String): AppManifest {
            return loadResource("${resourceBase}/manifest.json").use { json.decodeFromStream(it) }
        }
    }
}

/**
 * Throws NullPointerException when no resource exists at the path.
 */
private fun loadResource(path: String): InputStream = object {}.javaClass.getResourceAsStream(path)!!
