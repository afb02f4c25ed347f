package de.lannelin.htma.rendering.jexl

import de.lannelin.htma.HtmaState
import org.apache.commons.jexl3.JexlBuilder
import org.apache.commons.jexl3.MapContext
import org.apache.commons.jexl3.introspection.JexlPermissions

/** A page render's JEXL context; [jexl] evaluates it with `url:` as [HtmaUrlNamespace]. */
class HtmaContext(val params: Map<String, Any?>, val htmaState: HtmaState) : MapContext(params) {
    companion object {
        val jexl = JexlBuilder()
            .namespaces(mapOf("url" to HtmaUrlNamespace::class.java))
            .permissions(JexlPermissions.RESTRICTED.compose("de.lannelin.htma.*"))
            .create()
    }
}
