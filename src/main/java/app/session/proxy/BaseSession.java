/*
 * Abstract r5_2 implementation that adds no members of its own.
 */
package app.session.proxy;

import e3.r5_2;

public abstract class BaseSession implements r5_2 {
}
