/*
 * Tests the mutation attribute, the url: JEXL namespace, and the JSON handling of the manifest and
 * component types, using the shared render and response helpers.
 */
package de.lannelin.htma

import de.lannelin.htma.rendering.jexl.HtmaContext
import de.lannelin.htma.webinf.*
import de.lannelin.htma.webinf.app.*
import de.lannelin.htma.webinf.vite.*
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.apache.commons.jexl3.JexlException
import kotlin.test.*

class HtmaTest {
    @Test
    fun mutation() {
        val htma = HtmaRenderContext().apply { record("a", response("taken")); record("b", response()) }
        val page = render(htma, "<p htma:mutation=\"a=a.CreateUser, b=b.CreateUser, c=b.Delete\">" +
            "[[\${a.success}]] [[\${a.errors[0].message}]] [[\${a.performed}]] [[\${b.success}]] [[\${b.performed}]] [[\${c.success}]] [[\${c.performed}]]</p>")
        // a has the error taken, so its success is false. b has no errors, so it succeeds. c names
        // Delete, which was never recorded, so its success and performed are both false.
        assertEquals("<p>false taken true true true false false</p>", page)
    }

    // Evaluates against page /u from pages/u/index.html, with variable id 7 and one Vite entry for
    // web/pages/u/main.ts.
    private fun url(expression: String, development: Boolean = true) = HtmaContext.jexl.createExpression(expression)
        .evaluate(HtmaContext(mapOf("id" to 7), HtmaState(AppManifestPage("/u", "pages/u/index.html"), development,
            ViteManifest(mapOf("web/pages/u/main.ts" to ViteChunk("a/main.js"))))))

    @Test
    fun urls() {
        assertEquals("/u/7", url("url:template('/u/{id}')"))
        // An explicit map argument overrides the context value, giving 8 instead of 7.
        assertEquals("/u/8", url("url:template('/u/{id}', {'id': 8})"))
        // In development mode the asset path resolves to the dev server URL; otherwise it goes
        // through the Vite manifest and gets a leading slash.
        assertEquals("http://localhost:5174/web/pages/u/main.ts", url("url:asset('./main.ts')"))
        assertEquals("/a/main.js", url("url:asset('./main.ts')", false))
        // ./x.ts has no manifest entry, so evaluation throws.
        assertFailsWith<JexlException> { url("url:asset('./x.ts')", false) }
    }

    @Test
    fun manifest() {
        val manifest = AppManifest.loadFromResources("/app")
        assertEquals(listOf(AppManifestPage("/u", "u.html"), AppManifestPage("/", "i.html")), manifest.pages)
        assertEquals(manifest, Json.decodeFromString(manifest.toJson()))
        // A page given only remotePath fails to decode.
        assertFailsWith<SerializationException> { Json.decodeFromString<AppManifest>("""{"pages":[{"remotePath":"/"}]}""") }
        // A missing resource path ends in NullPointerException.
        assertFailsWith<NullPointerException> { AppManifest.loadFromResources("/x") }
    }

    @Test
    fun components() {
        val component = AppManifestWebComponent("nav", "nav.html")
        assertEquals(component, Json.decodeFromString(Json.encodeToString(component)))
        assertEquals(AppComponent("nav"), Json.decodeFromString("""{"name":"nav"}"""))
        // AppComponent decodes from a name alone, but the web component needs its second field as
        // well.
        assertFailsWith<SerializationException> { Json.decodeFromString<AppManifestWebComponent>("""{"name":"nav"}""") }
    }
}
