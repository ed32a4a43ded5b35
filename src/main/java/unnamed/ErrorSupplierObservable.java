package unnamed;

public final class ErrorSupplierObservable<T> extends Observable<T> {
    public final Supplier<? extends Throwable> supplier;

    public ErrorSupplierObservable(Supplier<? extends Throwable> supplier) {
        this.supplier = supplier;
    }

    /**
     * Each subscriber gets a Throwable from the supplier. If the supplier throws or returns null,
     * that error is sent to the observer instead.
     */
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        Throwable t;
        try {
            t = Preconditions.requireNonNull(this.supplier.get(), "Supplier returned a null Throwable.");
        } catch (Throwable e) {
            t = e;
            RxPlugins.onError(e);
        }
        EmptyDisposable.error(t, observer);
    }
}
