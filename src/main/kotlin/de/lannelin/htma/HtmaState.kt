/*
 * Holds the data for one page render: the target manifest page, the development flag and the Vite
 * manifest.
 */
package de.lannelin.htma

import de.lannelin.htma.webinf.app.AppManifestPage
import de.lannelin.htma.webinf.vite.ViteManifest

data class HtmaState(val toPage: AppManifestPage, val isDevelopmentMode: Boolean, val viteManifest: ViteManifest)
