/*
 * Models a property as a callable whose calls return V.
 */
package app.reflect

interface ReflectProperty<out V> : ReflectCallable<V>
