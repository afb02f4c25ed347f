package de.lannelin.htma.rendering.jexl

import com.damnhandy.uri.template.UriTemplate
import java.nio.file.Paths

class HtmaUrlNamespace(
    val context: HtmaContext,
) {
    fun template(uriTemplate: String): String {
        return template(uriTemplate, context.params)
    }

    fun template(
        uriTemplate: String,
        params: Map<String, Any?>
    ): String {
        return UriTemplate
            .fromTemplate(uriTemplate)
            .expand(params)
    }

    /**
     * Resolves an asset path relative to the current page's HTML file and returns its URL:
     * the Vite dev server URL in development mode, otherwise the built file from the Vite manifest.
     */
    fun asset(relPath: String): String {
        val relativeAssetPath = Paths.get(relPath)
        val htmlFilePath = Paths.get("web/" + context.htmaState.toPage.templateName)
        val path = htmlFilePath.parent.resolve(relativeAssetPath).normalize()
        val webAssetPath = path.toString().replace("\\", "/")
        return if (context.htmaState.isDevelopmentMode) {
            "http://localhost:5174/" + webAssetPath
        } else {
            "/${context.htmaState.viteManifest.assets[webAssetPath]!!.file}"
        }
    }
}
