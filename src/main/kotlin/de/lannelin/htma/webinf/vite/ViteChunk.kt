/*
 * Serializable Vite manifest entry that keeps just the output file path.
 */
package de.lannelin.htma.webinf.vite

import kotlinx.serialization.Serializable

@Serializable
data class ViteChunk(val file: String)
