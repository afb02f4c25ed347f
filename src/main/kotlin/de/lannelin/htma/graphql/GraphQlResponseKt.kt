/*
 * Converts an Apollo response into this module's response type.
 */
@file:JvmName("GraphQlResponseKt")

package de.lannelin.htma.graphql

import com.apollographql.apollo.api.ApolloResponse

/**
 * Success means no errors were reported, null errors become an empty list, and performed is always
 * true.
 */
internal fun ApolloResponse<*>.toGraphQlResponse(): GraphQlResponse = GraphQlResponse(
    success = !this.hasErrors(),
    data = this.data,
    errors = this.errors?.map { GraphQlError(it.message) }.orEmpty(),
    performed = true,
)
