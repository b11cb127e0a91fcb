/*
 * Binds a paged list of products to RecyclerView rows, showing name, quantity, quantity added and
 * the resulting total, barcode, photo, and an optional expiry date, location and supplier. The
 * adapter keeps the list it was given, plus its own selection list: addSelection toggles a product
 * in or out, and onBindViewHolder shades selected rows and swaps the photo for an icon. The caller
 * sets totalProduct, and comparing it with the list size decides whether the last row is drawn
 * blank and what hasMoreData reports.
 */
package com.zalvario.wama.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalvario.wama.R;
import com.zalvario.wama.model.ProductDTO;
import com.zalvario.wama.utility.DateTimeUtil;
import com.zalvario.wama.utility.ServerUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.util.StringUtils;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ScanRowViewHolder> {
	/**
	 * Kept as passed in, not copied, so changes the caller makes to this list change what the
	 * adapter binds.
	 */
	private List<ProductDTO> products;
	/**
	 * Membership is checked with contains and remove, so it relies on ProductDTO equality, and two
	 * equal products count as one selection.
	 */
	private List<ProductDTO> productsSelection;
	private static final int MAX_LENGTH_PRODUCT_NAME = 20;
	/**
	 * -1 means no row is expanded; the value is only stored and returned, never read while
	 * binding.
	 */
	private int expandedPosition;
	/**
	 * Starts at 0, so until it is set the blank-row case never applies and hasMoreData is true for
	 * any non-empty list.
	 */
	private int totalProduct;

	public ScanAdapter(List<ProductDTO> products) {
		this.products = products;
		this.productsSelection = new ArrayList<ProductDTO>();
		this.expandedPosition = -1;
		this.totalProduct = 0;
	}

	@Override
	public ScanRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scan_list_row, parent, false);
		ScanRowViewHolder viewHolder = new ScanRowViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ScanRowViewHolder holder, int position) {
		// The last row stays empty while more products remain to be loaded
		if(position >= products.size() - 1 && products.size() < totalProduct){
			// The row count equals products.size(), so this blanks the last loaded product's own
			// row rather than adding an extra one; with 20 loaded of 45, row 19 shows nothing.
			holder.productName.setVisibility(View.GONE);
			holder.productQuantity.setVisibility(View.GONE);
			holder.productPhoto.setVisibility(View.GONE);
			holder.productBarCode.setVisibility(View.GONE);
			holder.productLocation.setVisibility(View.GONE);
			holder.productSupplier.setVisibility(View.GONE);
			holder.productQuantityAdded.setVisibility(View.GONE);
			holder.productQuantityTotal.setVisibility(View.GONE);
			holder.expiryDate.setVisibility(View.GONE);
			holder.selectedIcon.setVisibility(View.GONE);
			holder.itemView.setBackgroundColor(Color.TRANSPARENT);
			

		} else {
			
			// Holders are recycled, so views hidden by the blank-row branch must be shown again;
			// location, supplier, expiry and the selection icon are set per condition below.
			holder.productName.setVisibility(View.VISIBLE);
			holder.productQuantity.setVisibility(View.VISIBLE);
			holder.productPhoto.setVisibility(View.VISIBLE);
			holder.productBarCode.setVisibility(View.VISIBLE);
			holder.productQuantityAdded.setVisibility(View.VISIBLE);
			holder.productQuantityTotal.setVisibility(View.VISIBLE);
			
			ProductDTO product = products.get(position);
			// A blank name falls back to getNewProductName, and only a real name is shortened.
			holder.productName.setText(StringUtils.hasText(product.getName()) ? appendDotToText(product.getName(), MAX_LENGTH_PRODUCT_NAME): product.getNewProductName());
			holder.productQuantity.setText(product.getQuantity().toPlainString());
			// A non-negative amount gets an explicit plus sign, while a negative one already
			// carries its minus: 3 shows "+3", 0 shows "+0", -2 shows "-2".
			holder.productQuantityAdded.setText((product.getQuantityAdded().compareTo(BigDecimal.ZERO) >= 0) ? "+"+product.getQuantityAdded().toPlainString() : product.getQuantityAdded().toPlainString());
			// The total is quantity plus quantity added, so quantity 5 with -2 added shows " = 3".
			holder.productQuantityTotal.setText(" = "+product.getQuantityAdded().add(product.getQuantity()).toPlainString());
			holder.productBarCode.setText(product.getBarcode());
			
			if(product.getBestBeforeDateDto() != null){
				holder.expiryDate.setText(DateTimeUtil.stringDate2StringWithFormat("dd-MM-yyyy", product.getBestBeforeDateDto()));
				holder.expiryDate.setVisibility(View.VISIBLE);
				
			} else {
				// Clearing and hiding keeps a recycled row from showing the previous product's
				// date; location and supplier below do the same.
				holder.expiryDate.setText(null);
				holder.expiryDate.setVisibility(View.GONE);
			}
			
			if(product.getLocationDto() != null){
				holder.productLocation.setText(product.getLocationDto().getName());
				holder.productLocation.setVisibility(View.VISIBLE);
			} else {
				holder.productLocation.setText(null);
				holder.productLocation.setVisibility(View.GONE);
			}
			
			if(product.getSupplierDto() != null){
				holder.productSupplier.setText(product.getSupplierDto().getName());
				holder.productSupplier.setVisibility(View.VISIBLE);
			} else {
				holder.productSupplier.setText(null);
				holder.productSupplier.setVisibility(View.GONE);
			}
			
			
			if(StringUtils.hasText(product.getPhoto())){
				
				// The photo value is a path relative to the configured server URL.
				String imagePath =  ServerUtils.getServerUrl(holder.itemView.getContext()) + "/" + product.getPhoto();

				Glide.with(holder.itemView).load(imagePath).into(holder.productPhoto);
				
			} else {
				
				// Setting the fallback image also replaces a photo that Glide loaded into this
				// recycled view earlier.
				holder.productPhoto.setImageResource(R.drawable.ic_no_picture);
				
			}
			

			
			if(isSelected(product)){
				holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.selectedItem));
				// INVISIBLE keeps the photo's layout space, unlike GONE.
				holder.productPhoto.setVisibility(View.INVISIBLE);
				holder.selectedIcon.setVisibility(View.VISIBLE);
			} else {
				holder.itemView.setBackgroundColor(Color.TRANSPARENT);
				holder.productPhoto.setVisibility(View.VISIBLE);
				holder.selectedIcon.setVisibility(View.GONE);
			}
			
		}

	}


	/**
	 * Truncates the trimmed text to maxLength characters, ending it with dots.
	 */
	private String appendDotToText(String text, int maxLength){
		String result = text;		
		if(result != null){
			result = result.trim();
			
			if(result.length() > maxLength){
				// Keeps maxLength - 3 characters, trims again, then appends dots; with 20, a
				// 25-character name keeps 17 characters plus "...", giving at most 20.
				result = result.substring(0, maxLength - 3).trim();
				
				// If the cut already ends in a dot, two more are added, so the result never shows
				// four dots.
				if(result.charAt(result.length()-1) == '.'){
					result += "..";
				} else {
					result += "...";
				}
			}
		}
		
		return result;
	}
	
	
	public int getExpandedPosition() {
		return expandedPosition;
	}

	public void setExpandedPosition(int expandedPosition) {
		this.expandedPosition = expandedPosition;
	}

	@Override
	public int getItemCount() {
		return products.size();
	}
	
	/**
	 * Out-of-range positions return null instead of throwing.
	 */
	public ProductDTO getProduct(int position){
		if(position >= 0 && position < products.size()){
			return products.get(position);
		}
		
		return null;
	}
	
	


	public boolean hasMoreData() {
		// Uses inequality, so this is also true when more products are loaded than totalProduct
		// states.
		return this.totalProduct != products.size();
		
	}

	public class ScanRowViewHolder extends RecyclerView.ViewHolder  {

		public TextView productName;
		public TextView productDescription;
		public TextView productQuantity;
		public ImageView productPhoto;
		public TextView productBarCode;
		public ImageView selectedIcon;
		public TextView productQuantityAdded;
		public TextView productQuantityTotal;
		public TextView productLocation;
		public TextView productSupplier;
		public TextView expiryDate;

		public ScanRowViewHolder(View view) {
			super(view);

			productName = (TextView) view.findViewById(R.id.productName);
			productDescription = (TextView) view.findViewById(R.id.productDescription);
			productQuantity = (TextView) view.findViewById(R.id.productQuantity);
			productQuantityAdded = (TextView) view.findViewById(R.id.productQuantityAdded);
			productQuantityTotal = (TextView) view.findViewById(R.id.productQuantityTotal);
			productPhoto = (ImageView) view.findViewById(R.id.productPhoto);
			productBarCode = (TextView) view.findViewById(R.id.productBarCode);
			// The selection icon is the view with the deleteButton id.
			selectedIcon= (ImageView) view.findViewById(R.id.deleteButton);
			productLocation = (TextView) view.findViewById(R.id.productLocation);
			productSupplier = (TextView) view.findViewById(R.id.productSupplier);
			expiryDate = (TextView) view.findViewById(R.id.expiryDate);
		
		}

	}

	public void addSelection(int position) {
		if(position >= 0 && position < products.size() && products.get(position) != null){
			ProductDTO product = products.get(position);
			
			// Choosing a product that is already selected removes it, so each call toggles its
			// selection.
			if(this.productsSelection.contains(product)){
				this.productsSelection.remove(product);
			} else {
				this.productsSelection.add(products.get(position));				
			}
		}
		
	}
	
	public boolean isSelected(ProductDTO product){
		return this.productsSelection.contains(product);
	}

	public void unselectAllProducts() {
		this.productsSelection.clear();
	}

	public boolean isSelectionMode() {
		// Selection mode lasts while at least one product is selected and ends after
		// unselectAllProducts.
		return this.productsSelection.size() > 0;
	}

	public int getTotalProduct() {
		return totalProduct;
	}

	public void setTotalProduct(int totalProduct) {
		this.totalProduct = totalProduct;
	}


}
