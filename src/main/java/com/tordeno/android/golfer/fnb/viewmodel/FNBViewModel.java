/*
 * Holds the state of one food and beverage ordering session for a golfer and menu: the displayed
 * items, the golfer's favorites and past orders, and a cart. Favorites and past orders come from
 * FNBRepository as LiveData, while items are pushed in by the caller through setItems. Cart
 * methods change the single FNBCart in place, call updateCartCalculations, then call setValue with
 * the same object so observers are notified. Favorite changes go to the repository first and
 * update the local list only after a successful response, and order submission is passed straight
 * to the repository.
 */
package com.tordeno.android.golfer.fnb.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.tordeno.android.golfer.fnb.models.FNBCart;
import com.tordeno.android.golfer.fnb.models.FNBHistoricalOrder;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.models.FNBOrder;
import com.tordeno.android.golfer.fnb.models.FNBSubmitOrderResponse;
import com.tordeno.android.golfer.fnb.repository.FNBRepository;
import com.tordeno.android.util.Common;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FNBViewModel extends AndroidViewModel {

    private FNBRepository mRepository;
    private MutableLiveData<ArrayList<FNBItem>> mItems = new MutableLiveData<>();
    /**
     * Replaced in the constructor by the repository's LiveData, so observers never get this
     * initial instance.
     */
    private MutableLiveData<ArrayList<FNBItem>> mFavoriteItems = new MutableLiveData<>();
    private MutableLiveData<ArrayList<FNBHistoricalOrder>> mHistoricalOrders = new MutableLiveData<>();
    /**
     * Holds one FNBCart for the life of the view model; cart methods mutate it rather than
     * replacing it.
     */
    private MutableLiveData<FNBCart> mCart = new MutableLiveData<>();
    private String mMenuId;
    private FNBMenu mMenu;
    private String mGolferId;

    /**
     * Private so instances come only from getFactory; menu must be non-null because its menuId is
     * read at once.
     */
    private FNBViewModel(Application application, String golferId, FNBMenu menu) {

        super(application);

        mRepository = new FNBRepository(application);

        mGolferId = golferId;
        mMenu = menu;
        mMenuId = menu.menuId;

        // Both lists are keyed by golfer and menu id and are loaded once here.
        mFavoriteItems = mRepository.getFavorites(mGolferId, mMenuId);
        mHistoricalOrders = mRepository.getHistoricalOrders(mGolferId, mMenuId);

        // Cart
        FNBCart cart = new FNBCart();
        // The cart starts with only the menu set here; addItemToCart creates its item list when it
        // is null.
        cart.menu = mMenu;
        mCart.setValue(cart);
    }

    /**
     * The factory ignores modelClass and always builds an FNBViewModel from the captured
     * arguments, so it must only be asked for this class.
     */
    public static ViewModelProvider.Factory getFactory(final Application application, final String golferId, final FNBMenu menu) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new FNBViewModel(application, golferId, menu);
            }
        };
    }

    public FNBMenu getMenu() { return mMenu; }

    public void setItems(ArrayList<FNBItem> items) { mItems.setValue(items); }

    public LiveData<ArrayList<FNBItem>> getItems() { return mItems; }

    /**
     * Fetches the item's modifiers and appends them to item.modifiers, then emits that same item
     * instance with hasExtraModifiers cleared; a null repository result emits null instead.
     */
    public LiveData<FNBItem> getItemModifiers(final FNBItem item) {
        final MediatorLiveData<FNBItem> data = new MediatorLiveData<>();
        data.addSource(mRepository.getModifiers(Common.getClientID(getApplication()), mMenuId, item.itemId), it -> {
            if (it != null) {
                item.modifiers.addAll(it);
                item.hasExtraModifiers = false;
                data.setValue(item);
            } else {
                data.setValue(null);
            }
        });
        return data;
    }

    public LiveData<FNBCart> getCart() {
        return mCart;
    }

    /**
     * Appends without merging, so adding an equal item twice gives two cart entries. Does nothing
     * while the cart value is null.
     */
    public void addItemToCart(FNBItem item) {
        FNBCart cart = mCart.getValue();
        if (cart != null) {
            if (cart.items == null) {
                cart.items = new ArrayList<>();
            }
            cart.items.add(item);
            cart.updateCartCalculations();
            mCart.setValue(cart);
        }
    }

    /**
     * Finds the first entry equal to item, removes it, recalculates and notifies.
     */
    public void removeItemFromCart(FNBItem item) {
        if (mCart.getValue() != null) {
            for (FNBItem cartItem : mCart.getValue().items) {
                if (cartItem.equals(item)) {
                    mCart.getValue().items.remove(item);
                    mCart.getValue().updateCartCalculations();
                    mCart.setValue(mCart.getValue());
                    // Returning right after the removal keeps the loop from advancing over the
                    // changed list, which would throw ConcurrentModificationException.
                    return;
                }
            }
            // Reached only when no entry matched; totals are recalculated but setValue is not
            // called, so observers get no update.
            mCart.getValue().updateCartCalculations();
        }
    }

    /**
     * Sets the quantity on the matching cart entry rather than on the passed item, then
     * recalculates and notifies; an unmatched item changes nothing.
     */
    public void updateItemQuantityFromCart(FNBItem item, int quantity) {
        if (mCart.getValue() != null) {
            for (FNBItem cartItem : mCart.getValue().items) {
                if (cartItem.equals(item)) {
                    cartItem.quantity = quantity;
                    mCart.getValue().updateCartCalculations();
                    mCart.setValue(mCart.getValue());
                    return;
                }
            }
        }
    }

    /**
     * Empties the list in place and notifies; a cart whose item list is null is left as it is,
     * without a notification.
     */
    public void clearCart() {
        if (mCart.getValue() != null) {
            if (mCart.getValue().items != null) {
                mCart.getValue().items.clear();
                mCart.getValue().updateCartCalculations();
                mCart.setValue(mCart.getValue());
            }
        }
    }

    /**
     * Clears delivery and pre-order choices in place without calling setValue, so observers are
     * not notified of this change.
     */
    public void resetCheckoutSelections() {
        if (mCart.getValue() != null) {
            mCart.getValue().deliverySelection = null;
            mCart.getValue().deliveryDaySelection = null;
            mCart.getValue().deliveryTimeSelection = null;
            mCart.getValue().preOrderDate = null;
            mCart.getValue().preOrderTime = null;
        }
    }

    public LiveData<ArrayList<FNBItem>> getFavorites() { return mFavoriteItems; }

    /**
     * The item's flag and the local list change only on a successful HTTP status; any other status
     * or a network failure leaves both unchanged.
     */
    public void addFavoriteItem(FNBItem item) {
        mRepository.addFavoriteItem(mGolferId, mMenuId, item.itemId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    item.isFavorite = true;
                    updateFavoriteItems(item);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Mirrors addFavoriteItem, with the flag set to false on success.
     */
    public void removeFavoriteItem(FNBItem item) {
        mRepository.removeFavoriteItem(mGolferId, mMenuId, item.itemId, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    item.isFavorite = false;
                    updateFavoriteItems(item);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Uses isFavorite, already set by the caller, to choose between adding and removing. Does
     * nothing until the favorites list has a value.
     */
    private void updateFavoriteItems(FNBItem item) {
        if (mFavoriteItems.getValue() != null) {
            if (!item.isFavorite) {
                // Removes the first favorite with the same itemId; break stops the loop right
                // after the removal so it does not continue over the changed list.
                for (FNBItem fav : mFavoriteItems.getValue()) {
                    if (fav.itemId == item.itemId) {
                        mFavoriteItems.getValue().remove(fav);
                        mFavoriteItems.setValue(mFavoriteItems.getValue());
                        break;
                    }
                }
            } else {
                mFavoriteItems.getValue().add(item);
                mFavoriteItems.setValue(mFavoriteItems.getValue());
            }
        }
    }

    public LiveData<ArrayList<FNBHistoricalOrder>> getHistoricalOrders() { return mHistoricalOrders; }

    /**
     * Stores the new percentage before recalculating, so the next cart emission reflects it.
     */
    public void updateGratuity(BigDecimal percentage) {
        FNBCart cart = mCart.getValue();
        if (cart != null) {
            cart.gratuityPercentage = percentage;
            cart.updateCartCalculations();
            mCart.setValue(cart);
        }
    }

    /**
     * Uses this session's golfer and menu ids; the cart is not changed here, so callers must clear
     * it themselves if they need to.
     */
    public void submitFnbOrder(FNBOrder order, Callback<FNBSubmitOrderResponse> callback) {
        mRepository.submitFnbOrder(mGolferId, mMenuId, order, callback);
    }
}
