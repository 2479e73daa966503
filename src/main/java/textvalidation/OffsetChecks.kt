package textvalidation

/** Throws when an offset mapping sends [offset] to [transformedOffset] outside the transformed text [0, transformedLength]. */
fun checkTransformedOffset(transformedOffset: Int, transformedLength: Int, offset: Int) {
    check(transformedOffset in 0..transformedLength) {
        "OffsetMapping.originalToTransformed returned invalid mapping: $offset -> $transformedOffset is not in range of transformed text [0, $transformedLength]"
    }
}

/** Throws when an offset mapping sends [offset] to [originalOffset] outside the original text [0, originalLength]. */
fun checkOriginalOffset(originalOffset: Int, originalLength: Int, offset: Int) {
    check(originalOffset in 0..originalLength) {
        "OffsetMapping.transformedToOriginal returned invalid mapping: $offset -> $originalOffset is not in range of original text [0, $originalLength]"
    }
}
