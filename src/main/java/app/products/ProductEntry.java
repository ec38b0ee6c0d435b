package app.products;

/** One product of a product-details query: its id and type ("inapp", "subs" or "play_pass_subs"). */
public final class ProductEntry {
    public final String productId;
    public final String productType;

    public ProductEntry(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
