/*
 * Pairs a component name with a template name as a kotlinx-serializable value.
 */
package de.lannelin.htma.webinf

import kotlinx.serialization.Serializable

@Serializable
data class AppManifestWebComponent(val name: String, val templateName: String)
