package model;

/**
 * The event GestureHandler.notifyEvent hands to its EventListener; it carries nothing the first
 * commit reads.
 */
public class LinkClickEvent
{
}
