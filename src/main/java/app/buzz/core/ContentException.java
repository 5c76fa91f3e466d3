package app.buzz.core;

import java.io.IOException;

import p.q.c.i_2;

/**
 * Extends IOException, so existing IOException handlers also catch it.
 */
public final class ContentException extends IOException {

  public ContentException(String message) {
    super(message);
    i_2.f(message, "message");
  }
}
