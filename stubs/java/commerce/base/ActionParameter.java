package java.commerce.base;

/**
 * Stand-in for the host framework's ActionParameter: a parameter of an action that an
 * instrument may accept.
 */
public interface ActionParameter {
}
