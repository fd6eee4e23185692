/*
 * Posted to the UI thread by onPageFinished. There it calls bringToFront2, which raises the
 * Browser and re-lays it out.
 */
package com.telvovia.stbemu.web;

final class RefreshViewRunnable implements Runnable {

  private final InterceptingWebViewClient client;

  private RefreshViewRunnable(InterceptingWebViewClient client) {
    this.client = client;
  }

  public static Runnable create(InterceptingWebViewClient client) {
    return new RefreshViewRunnable(client);
  }

  @Override
  public void run() {
    client.bringToFront2();
  }
}
