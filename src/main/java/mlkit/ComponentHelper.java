/*
 * Supplies small stateless callbacks. They wrap a failing undelivered-element callback into an
 * exception, read entry descriptions, build a registration from a container's Provider lookup, and
 * return the current feature flag value. The static fields are separate shared objects.
 */
package mlkit;

import internal.ComponentSupplier;
import internal.TextResponse;
import internal.TextResponses;

import coroutines.UndeliveredElementException;

import throwables.Throwables;

import features.FeatureFlags;

import transform.ValueTransformer;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedContainer;

import convert.TypeConverter;

import entries.Entries;

import functions.Function;

import providers.Provider;

import registry.Registrar;

/**
* Shared stateless instances used as component factory, supplier and value transformer.
*/
public final class ComponentHelper implements ComponentFactory, ComponentSupplier, ValueTransformer {
  public static final ComponentHelper INSTANCE = new ComponentHelper();
  public static final TypeConverter TYPE_CONVERTER = new TypeConverter();
  public static final ComponentHelper ERROR_HANDLER = new ComponentHelper();
  public static final ComponentHelper NOOP_INSTANCE = new ComponentHelper();

  /**
   * Returns the exception to report. It is unchanged, and possibly null, when the callback
   * succeeds. It is a new wrapping exception when none existed or the existing one was caused by
   * that same throwable. Otherwise the existing one is returned with the failure added as
   * suppressed.
   */
  public static final UndeliveredElementException handleUndelivered(Function callback, Object value, UndeliveredElementException exception) {
    try {
      callback.invoke(value);
    } catch (Throwable caughtException) {
      if (exception == null || exception.getCause() == caughtException) {
        return new UndeliveredElementException("Exception in undelivered element handler for " + value, caughtException);
      } else {
        Throwables.addSuppressed(exception, caughtException);
      }
    }

    return exception;
  }

  @Override
  public Object getDescription(Object input) {
    String description = ((Entries.Entry) input).description;
    // A missing description is returned as an empty string instead of null.
    return description == null ? "" : description;
  }

  @Override
  public Object wrapComponent(ComponentContainer component) {
    // The cast limits this to restricted containers, and any other ComponentContainer throws
    // ClassCastException.
    return new Registrar.Registration(((RestrictedContainer) component).lookup(Provider.class));
  }
  
  @Override
  public Object getComponents() {
    // Reads the default response, which initializes its holder class.
    TextResponse defaultResponse = TextResponses.DEFAULT;
    return FeatureFlags.SUPPLIER.get().getValue();
  }
}
