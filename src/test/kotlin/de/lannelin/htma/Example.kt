/*
 * Demo program that loads the app manifest from resources and prints it as JSON. It then records a
 * CreateUser response with the error "taken" under service users and renders a mutation template
 * that prints that error. Finally it evaluates two url: JEXL expressions for the first manifest
 * page with id 7.
 */
package de.lannelin.htma

import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.JsonWriter
import de.lannelin.htma.rendering.jexl.HtmaContext
import de.lannelin.htma.webinf.app.AppManifest
import de.lannelin.htma.webinf.vite.ViteManifest
import org.thymeleaf.TemplateEngine
import org.thymeleaf.context.Context
import java.util.UUID

/** A caller's mutation: record() reads its name(). */
class CreateUser : Mutation<CreateUser.Data> {
    class Data : Mutation.Data
    override fun name() = "CreateUser"
    override fun id() = TODO()
    override fun document() = TODO()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = TODO()
    override fun adapter() = TODO()
    override fun rootField() = TODO()
}

/**
 * Builds a response with empty data and one Error per message, so calling it with no arguments
 * gives an empty error list.
 */
fun response(vararg errors: String) = ApolloResponse.Builder(CreateUser(), UUID.randomUUID())
    .data(CreateUser.Data()).errors(errors.map { Error.Builder(it).build() }).build()

fun render(htma: HtmaRenderContext, template: String): String =
    TemplateEngine().apply { addDialect(HtmaDialect()) }.process(template, Context(null, mapOf("htma" to htma)))

fun main() {
    val manifest = AppManifest.loadFromResources("/app")
    println(manifest.toJson())
    val htma = HtmaRenderContext().apply { record("users", response("taken")) }
    println(render(htma, "<p htma:mutation=\"r=users.CreateUser\">[[\${r.errors[0].message}]]</p>"))
    // pages[0] throws if the manifest has no pages, and the Vite manifest here is empty.
    val context = HtmaContext(mapOf("id" to 7), HtmaState(manifest.pages[0], true, ViteManifest(mapOf())))
    for (e in listOf("url:template('/users/{id}')", "url:asset('./main.ts')")) println(HtmaContext.jexl.createExpression(e).evaluate(context))
}
