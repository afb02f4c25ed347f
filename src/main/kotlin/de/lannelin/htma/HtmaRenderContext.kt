/*
 * Collects GraphQL responses during a render so templates can read them. Each response is keyed by
 * service name and operation name, and templates reach this object through the variable named
 * htma.
 */
package de.lannelin.htma

import com.apollographql.apollo.api.ApolloResponse
import de.lannelin.htma.graphql.GraphQlExecutionCache
import de.lannelin.htma.graphql.GraphQlOperationRef
import de.lannelin.htma.graphql.toGraphQlResponse
import org.thymeleaf.context.ITemplateContext
import java.util.concurrent.ConcurrentHashMap

class HtmaRenderContext {
    internal val graphql = GraphQlExecutionCache(ConcurrentHashMap())

    fun record(serviceName: String, response: ApolloResponse<*>) {
        // A later response for the same service and operation replaces the earlier one.
        graphql.entries[GraphQlOperationRef(serviceName, response.operation.name())] = response.toGraphQlResponse()
    }

    companion object {
        /**
         * Throws if the htma variable is missing or holds another type.
         */
        fun fromContext(context: ITemplateContext) = context.getVariable("htma") as HtmaRenderContext
    }
}
