package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingComponent
import co.valmera.app.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates every binding class of app.ui.binding through its own static inflate (or, for the
 * bindings that are only bound, bind or the data-binding constructor over the layout named after
 * the class), so that a missing id or a view of another type than the binding casts to fails here.
 */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    private fun bindingClasses(): List<Class<*>> {
        val folder = File(javaClass.classLoader!!.getResource("app/ui/binding/SimpleViewBinding.class")!!.toURI()).parentFile
        return folder.list()!!
            .filter { it.endsWith(".class") && !it.contains('$') }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
            .filter { !Modifier.isAbstract(it.modifiers) && !it.isInterface && it.simpleName.contains("Binding") }
    }

    /** Data bindings made by the mapper for a layout not named after them. */
    private val boundOver = mapOf(
        "BundleHeaderBinding" to "item_header_bundle_layout",
        "BundleRecommendationBinding" to "item_recommend_course",
        "ChatBinding" to "fragment_hms_chat",
        "ChatBindingBase" to "chat_fragment",
        "ChatInputBindingImpl" to "chat_input",
        "CommentItemBinding" to "item_message_received",
        "ItemLiveclassPeopleBinding" to "item_liveclass_people_layout",
        "ItemPollOptionBindingImpl" to "item_poll_option",
        "MessageGroupItemBinding" to "rv_chat_layout",
        "ParticipantHandRaiseItemBinding" to "item_hms_liveclass_people_layout",
        "SessionSettingsBindingImpl" to "settings_fragment",
        "SingleTextBindingImpl" to "item_section_layout"
    )

    /** The layout a bind-only class is bound over: its name without "Binding", in snake case. */
    private fun layoutOf(bindingClass: Class<*>): Int {
        val name = boundOver[bindingClass.simpleName] ?: bindingClass.simpleName.replace(Regex("Binding(\\d*)$"), "$1")
            .replace(Regex("(?<!^)(?=[A-Z])"), "_").lowercase()
        val id = context.resources.getIdentifier(name, "layout", context.packageName)
        assertTrue("no layout $name for ${bindingClass.simpleName}", id != 0)
        return id
    }

    private fun inflate(bindingClass: Class<*>): Any {
        val parent = FrameLayout(context)
        val methods = bindingClass.methods.filter { Modifier.isStatic(it.modifiers) }
        methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)) }
            ?.let { return it.invoke(null, inflater, parent, false) }
        methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java)) }
            ?.let { return it.invoke(null, inflater, parent) }
        methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
            ?.let { return it.invoke(null, inflater) }
        val root = inflater.inflate(layoutOf(bindingClass), parent, false)
        methods.firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
            ?.let { return it.invoke(null, root) }
        // A data binding without an inflate of its own is made as its mapper makes it.
        return bindingClass.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, root)
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val classes = bindingClasses()
        assertTrue("${classes.size} binding classes", classes.size > 300)
        val failures = classes.mapNotNull { bindingClass ->
            try {
                inflate(bindingClass)
                null
            } catch (e: InvocationTargetException) {
                "${bindingClass.simpleName}: ${e.targetException}"
            } catch (e: Throwable) {
                "${bindingClass.simpleName}: $e"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

}
