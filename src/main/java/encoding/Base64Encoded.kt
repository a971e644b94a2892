package encoding

/** Marks a settings field whose value is kept encoded in the source. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Base64Encoded
