package d4

/**
 * Stands for kotlinx.coroutines.internal.ThreadState, which is not public in the coroutines jar;
 * the merged fold step (BinaryDispatch kind 18) only passes the state through.
 */
typealias w_2 = Any
