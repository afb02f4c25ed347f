/*
 * Handles the prefixed "mutation" HTML attribute by parsing its value into named assignments of
 * service and operation references. Each reference is looked up in the GraphQL cache held by the
 * current render context. The matching responses are then exposed to the element as local template
 * variables.
 */
package de.lannelin.htma.graphql

import de.lannelin.htma.HtmaRenderContext
import org.thymeleaf.context.ITemplateContext
import org.thymeleaf.engine.AttributeName
import org.thymeleaf.model.IProcessableElementTag
import org.thymeleaf.processor.element.AbstractAttributeTagProcessor
import org.thymeleaf.processor.element.IElementTagStructureHandler
import org.thymeleaf.templatemode.TemplateMode

/**
 * Thymeleaf arguments: any element name, attribute "mutation" with dialect prefix, precedence
 * 10000, attribute removed after processing.
 */
class HtmaMutationAttributeProcessor(dialectPrefix: String) : AbstractAttributeTagProcessor(
    TemplateMode.HTML, dialectPrefix, null, false, "mutation", true, 10000, true
) {

    override fun doProcess(context: ITemplateContext, tag: IProcessableElementTag, attributeName: AttributeName, attributeValue: String, structureHandler: IElementTagStructureHandler) {
        val htma = HtmaRenderContext.fromContext(context)
        // Yields a map from variable name to the mutation reference it should be bound to.
        val expression = GraphQlExpressionHelper.parseGraphQlExpression(attributeValue, context)
        // Only service and operation names are compared, so other key parts are ignored; with
        // several matches, whichever the map iterates first wins, and no match yields a failed,
        // not-performed placeholder.
        val results: Map<String, GraphQlResponse> = expression.assignments.mapValues { (_, mutationRef) ->
            htma.graphql.entries.entries.find { (opRef, _) -> opRef.serviceName == mutationRef.serviceName && opRef.operationName == mutationRef.operationName }
                ?.value
                ?: GraphQlResponse(success = false, data = null, errors = listOf(), performed = false)
        }
        // Local variables are visible only within this element and its children.
        results.forEach { (k, v) -> structureHandler.setLocalVariable(k, v) }
    }

}
