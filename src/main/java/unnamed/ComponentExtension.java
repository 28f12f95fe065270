package unnamed;

/**
 * Engine extension made at start (JwJEXOiu.Nzwm) for extra component kinds. The game's components
 * are registered by name in JwJEXOiu.X8, so it adds none.
 */
public class ComponentExtension {
}
