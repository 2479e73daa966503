package app.transfer

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * kotlin.jvm.internal.FunctionReferenceImpl under the shrunk form (i_2) that LambdaAdapter extends:
 * its constructor takes (arity, flags, owner, receiver, name, signature).
 */
abstract class BoundFunctionReference(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags)
