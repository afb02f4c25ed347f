/*
 * Serializable data class that holds one name string.
 */
package de.lannelin.htma.webinf

import kotlinx.serialization.Serializable

/**
 * Serialized form has one required field, name, since it has no default.
 */
@Serializable
data class AppComponent(val name: String)
