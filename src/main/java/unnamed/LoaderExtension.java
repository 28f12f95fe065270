package unnamed;

/**
 * Engine extension made at start (JwJEXOiu.tEU36aZ) for extra resource loaders. The game's
 * resources are all read by the engine's own loaders, so it adds none.
 */
public class LoaderExtension {
}
