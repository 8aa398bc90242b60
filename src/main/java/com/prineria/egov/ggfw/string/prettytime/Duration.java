package com.prineria.egov.ggfw.string.prettytime;

public interface Duration {
   /**
    * The unit whose count getQuantity returns.
    */
   TimeUnit getUnit();

   /**
    * Get the quantity of this {@link Duration}.
    */
   public long getQuantity();

   /**
    * howPrecise is passed through to the implementation unchanged.
    */
   public long getQuantityRounded(int howPrecise);

   /**
    * Get the delta used in the calculation of this {@link Duration}.
    */
   public long getDelta();

   public boolean isInPast();

   public boolean isInFuture();
}
