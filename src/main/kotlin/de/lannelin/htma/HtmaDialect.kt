/*
 * Registers a Thymeleaf dialect under the htma prefix, at precedence 1000, whose only processor
 * handles the mutation attribute.
 */
package de.lannelin.htma

import de.lannelin.htma.graphql.HtmaMutationAttributeProcessor
import org.thymeleaf.dialect.AbstractProcessorDialect

class HtmaDialect : AbstractProcessorDialect("htma", "htma", 1000) {
    override fun getProcessors(dialectPrefix: String) = setOf(HtmaMutationAttributeProcessor(dialectPrefix))
}
