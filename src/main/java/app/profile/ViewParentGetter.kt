/*
 * Wraps ViewParent.getParent as a one-argument function object, with a shared ready-made instance.
 */
package app.profile

import android.view.ViewParent

/**
 * A getter which gets the parent of [ViewParent]
 */
class ViewParentGetter(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        // The argument is cast to ViewParent, so null or any other type throws instead of
        // returning.
        return (view as ViewParent).parent
    }

    companion object {
        /**
         * Arity 1 and this JVM signature describe getParent on ViewParent for the reference's
         * metadata.
         */
        @JvmField
        val PARENT_GETTER: ViewParentGetter = ViewParentGetter(
            1,
            ViewParent::class.java,
            "getParent",
            "getParent()Landroid/view/ViewParent;",
            0
        )
    }

}
