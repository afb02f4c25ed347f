/*
 * Turns a mutation attribute value into a map from variable names to operation references. Both
 * sides of each assignment are evaluated in the template context, so either side may be an
 * expression.
 */
package de.lannelin.htma.graphql

import org.thymeleaf.context.ITemplateContext
import org.thymeleaf.standard.expression.AssignationUtils

internal class GraphQlExpression(val assignments: Map<String, GraphQlOperationRef>)

internal object GraphQlExpressionHelper {
    /** Parses `name=service.Operation, ...` as th:with does; each operation splits at its first '.'. */
    fun parseGraphQlExpression(value: String, context: ITemplateContext) = GraphQlExpression(
        AssignationUtils.parseAssignationSequence(context, value, false).assignations.associate {
            val ref = it.right.execute(context).toString()
            // Without a '.', both substring calls return the whole string, so "users" becomes
            // service users with operation users.
            it.left.execute(context).toString() to GraphQlOperationRef(ref.substringBefore('.'), ref.substringAfter('.'))
        },
    )
}
