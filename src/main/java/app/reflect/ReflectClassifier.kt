package app.reflect

/**
 * Unlike ReflectCallable, T is invariant here, so no subtype substitution applies.
 */
interface ReflectClassifier<T> : DeclarationContainer, Annotated
