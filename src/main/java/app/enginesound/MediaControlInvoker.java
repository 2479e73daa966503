/*
 * Function0 that looks up the public method controlMedia(int, int, paramType) on owner each time
 * it is invoked and calls it on target with the two ints boxed and arg3. getMethod also finds
 * inherited public methods, and target may be null only for a static method.
 */
package app.enginesound;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

/** Reflectively invokes controlMedia(int, int, paramType) on the target; failures propagate unchanged. */
public final class MediaControlInvoker implements Function0<Object>
{

    public final Class owner;

    public final Class paramType;

    public final Object target;

    public final int arg1, arg2;

    public final Object arg3;

    public MediaControlInvoker(Class clazz, Class type, Object obj, int i, int j, Object obj1)
    {
        this.owner = clazz;
        this.paramType = type;
        this.target = obj;
        this.arg1 = i;
        this.arg2 = j;
        this.arg3 = obj1;
    }

    @Override
    public final Object invoke()
    {
        try
        {
            Method controlMedia = owner.getMethod("controlMedia", new Class[] {int.class, int.class, paramType});
            // An exception thrown inside controlMedia arrives wrapped in
            // InvocationTargetException, not as the original.
            return controlMedia.invoke(target, new Object[] { Integer.valueOf(arg1), Integer.valueOf(arg2), arg3 });
        }
        catch (Throwable thrown)
        {
            // sneakyThrow never returns. The throw keyword only lets this method compile without a
            // return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // Erasure makes this cast unchecked, so the original Throwable, checked or not, leaves as
        // is.
        throw (T) thrown;
    }
}
