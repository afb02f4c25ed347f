package de.lannelin.htma.webinf.vite

/** Vite's manifest entries, keyed by source path (web/pages/...). */
data class ViteManifest(val assets: Map<String, ViteChunk>)
