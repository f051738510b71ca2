package base;

/**
 * Builds categories from the sound files; LoadCategoriesTask calls it once they are copied.
 */
public interface CategoryLoader {
    void loadCategories();
}
