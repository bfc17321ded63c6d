package p0.e.a.a.f.placeholder;

/**
 * Declares no members, so it carries no state or behaviour.
 */
public class Placeholder {
}
