package encoding

/** Marks a settings field that the Application decodes in place when it starts. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class DecodeOnStart
