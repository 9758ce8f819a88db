package handler;

import model.LinkClickEvent;

/**
 * Receives the events a GestureHandler forwards (app/widget/gesture).
 */
public interface EventListener
{
    void onEvent(LinkClickEvent event);
}
