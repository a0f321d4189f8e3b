package resources;

/** DrawableLoader under the name some bindings call it by: getDrawable(Context, int). */
public class ContextCompatHelper extends DrawableLoader {
}
