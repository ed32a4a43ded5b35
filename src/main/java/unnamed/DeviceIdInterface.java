package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract: Proxy sends calls to another process and Stub receives them. Both sides must
 * agree on the descriptor string and on the transaction codes: 1 is getOaid, 2 getVaid, 3
 * isSupported, and 4 to 6 the per-package variants.
 */
public interface DeviceIdInterface extends IInterface {

   public abstract class Stub extends Binder implements DeviceIdInterface {

      public static class Proxy implements DeviceIdInterface {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public String getOaid() throws RemoteException {
            // The request carries only the interface token. The reply starts with an exception
            // header, which readException rethrows, followed by the string. Both parcels go back
            // to the pool even if transact throws.
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();

            String ret = null;
            try {
               IBinder remote = this.remote;
               parcel.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               // Flag 0 makes this a blocking call that waits for the reply.
               remote.transact(1, parcel, parcel1, 0);
               parcel1.readException();
               ret = parcel1.readString();
            } finally {
               parcel1.recycle();
               parcel.recycle();

            }

            return ret;
         }

         @Override
         public String getOaidForPackage(String packname) {
            return null;
         }

         @Override
         public String getVaid() {
            return null;
         }

         @Override
         public String getVaidForPackage(String packname) {
            return null;
         }

         @Override
         public boolean isSupported() throws RemoteException {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();

            boolean ret = false;
            try {
               IBinder remote = this.remote;
               parcel.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               remote.transact(3, parcel, parcel1, 0);
               parcel1.readException();
               // The boolean travels as an int: 0 is false and any other value is true.
               if (parcel1.readInt() == 0) {
                  ret = false;
               } else {
                  ret = true;
               }
            } finally {
               parcel1.recycle();
               parcel.recycle();
            }

            return ret;
         }

         @Override
         public boolean isSupportedForPackage(String packname) {
            return false;
         }
      }

      /**
       * Registers this object under the descriptor, so asInterface in the same process gets it
       * back directly.
       */
      public Stub() {
         this.attachInterface(this, "org.repackage.com.zui.deviceidservice.IDeviceidInterface");
      }

      /**
       * A null binder gives null. A local object that implements the interface is returned as is;
       * anything else is wrapped in a Proxy.
       */
      public static DeviceIdInterface asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         }

         IInterface iface = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
         if (iface == null || !(iface instanceof DeviceIdInterface)) {
            return new Proxy(binder);
         }
         return (DeviceIdInterface) iface;
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Code 1598968902 is answered below the switch. For known codes, the caller's token is
       * checked first, which throws SecurityException on a mismatch. A no-exception header is then
       * written before the result so the proxy's readException passes. Unknown codes fall through
       * to Binder.
       */
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
         if (code != 1598968902) {
            switch (code) {
            case 1:
               data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               String oaid = this.getOaid();
               reply.writeNoException();
               reply.writeString(oaid);
               return true;
            case 2:
               data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               String vaid = this.getVaid();
               reply.writeNoException();
               reply.writeString(vaid);
               return true;
            case 3:
               data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               boolean supported = this.isSupported();
               reply.writeNoException();
               reply.writeInt(supported ? 1 : 0);
               return true;
            case 4:
               data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               String oaidForPackage = this.getOaidForPackage(data.readString());
               reply.writeNoException();
               reply.writeString(oaidForPackage);
               return true;
            case 5:
               data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               String vaidForPackage = this.getVaidForPackage(data.readString());
               reply.writeNoException();
               reply.writeString(vaidForPackage);
               return true;
            case 6:
               data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
               boolean supported2 = this.isSupportedForPackage(data.readString());
               reply.writeNoException();
               reply.writeInt(supported2 ? 1 : 0);
               return true;
            }

            return super.onTransact(code, data, reply, flag);
         }
         // Interface descriptor transaction
         reply.writeString("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
         return true;
      }
   }

   String getOaid() throws RemoteException;

   String getOaidForPackage(String packname);

   String getVaid();

   String getVaidForPackage(String packname);

   boolean isSupported() throws RemoteException;

   boolean isSupportedForPackage(String packname);
}
