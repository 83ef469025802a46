/*
 * A reflected type exposes nothing beyond its annotations.
 */
package app.reflect

interface ReflectType : Annotated
