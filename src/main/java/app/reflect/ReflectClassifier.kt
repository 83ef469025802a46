/*
 * Makes a classifier both a Kotlin declaration container and annotated.
 */
package app.reflect

import kotlin.reflect.KDeclarationContainer

interface ReflectClassifier<T> : KDeclarationContainer, Annotated
