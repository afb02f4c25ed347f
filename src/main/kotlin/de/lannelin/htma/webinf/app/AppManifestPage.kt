/*
 * One manifest entry that maps a remote path to a template name.
 */
package de.lannelin.htma.webinf.app

import kotlinx.serialization.Serializable

@Serializable
data class AppManifestPage(val remotePath: String, val templateName: String)
