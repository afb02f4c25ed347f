/*
 * Identifies a recorded response by service and operation name, with value equality so it can
 * serve as a map key.
 */
package de.lannelin.htma.graphql

data class GraphQlOperationRef(val serviceName: String, val operationName: String)
