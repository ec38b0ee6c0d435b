/*
 * Builds one of three DAO objects over the shared Room database. The index fixed at construction
 * picks which one, and each invoke call returns a new instance.
 */
package data.provider;

import com.torteren.antivirus.clean.aztac.data.room.AppDatabase_Impl;

import app.function.ResultSupplier;
import dao.AlertDao;
import dao.AppDatabase2;
import dao.AppLockDao;

public final class DaoProvider implements ResultSupplier {
   public final AppDatabase_Impl database;
   public final int index;

   public DaoProvider(AppDatabase_Impl database, int index) {
      this.index = index;
      this.database = database;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return new AlertDao(this.database);
         case 1:
            return new AppLockDao(this.database);
         // Any index other than 0 or 1, including a negative one, falls through to AppDatabase2.
         default:
            return new AppDatabase2(this.database);
      }
   }
}
