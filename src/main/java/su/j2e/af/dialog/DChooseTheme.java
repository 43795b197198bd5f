/*
 * Lets the user pick a theme from colour swatches in a RecyclerView inside an AlertDialog. The
 * host activity supplies the themes and the observable. ThemeAdapter resolves each theme's
 * colorPrimary and checks the one whose colour matches the current theme. A swatch click goes from
 * ThemeVh to the adapter's onItemClick and then to onThemeClick, which dismisses the dialog and
 * publishes the theme.
 */
package su.j2e.af.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import su.j2e.af.R;
import su.j2e.af.base.Observable;
import su.j2e.af.ui.ThemeHelper;

public class DChooseTheme extends AbsSingleDialog {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.c_theme)
                .setNegativeButton(android.R.string.cancel, null)
                .setView(inflateDialogView())
                .create();
    }

    private View inflateDialogView() {
        View root = getActivity().getLayoutInflater()
                .inflate(R.layout.d_choose_theme, null, false);
        ((RecyclerView) root.findViewById(R.id.d_choose_theme_rv))
                .setAdapter(new ThemeAdapter(((Host) getActivity()).getThemes()));
        return root;
    }

    private void onThemeClick(ThemeHelper.Theme theme) {
        getDialog().dismiss();
        ((Host) getContext()).getDChooseThemeObs().notifyEvent(theme);
    }

    private class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeVh> {
        private ThemeHelper.Theme[] mThemes;
        private int[] mPrimaryColors;

        /**
         * -1 means no theme matched the current colour; since positions start at 0, no row is then
         * checked.
         */
        private int mCurrentThemePosition = -1;

        public ThemeAdapter(ThemeHelper.Theme[] themes) {
            mThemes = themes;
            // start extracting theme primary colors
            TypedValue currentThemePrimaryColorTv = new TypedValue();
            // With resolveRefs true, references are followed, so data holds the colour value
            // itself.
            getContext().getTheme().resolveAttribute(R.attr.colorPrimary, currentThemePrimaryColorTv, true);
            int currentThemePrimaryColor = currentThemePrimaryColorTv.data;

            mPrimaryColors = new int[mThemes.length];
            for (int i=0;i<mPrimaryColors.length;i++) {
                // Reads colorPrimary from each theme's style without applying it; getColor falls
                // back to 0 when the style lacks it.
                TypedArray primary = getContext()
                        .obtainStyledAttributes(mThemes[i].resId, new int[] {R.attr.colorPrimary});
                mPrimaryColors[i] = primary.getColor(0, 0);
                // A recycled TypedArray must not be read again.
                primary.recycle();
                // check for current theme
                if (mPrimaryColors[i]==currentThemePrimaryColor) {
                    mCurrentThemePosition = i;
                }
            }
        }

        @Override
        public ThemeVh onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThemeVh(parent);
        }

        @Override
        public void onBindViewHolder(ThemeVh holder, int position) {
            holder.bind(mCurrentThemePosition==position, mPrimaryColors[position]);
        }

        @Override
        public int getItemCount() {
            return mThemes.length;
        }

        private void onItemClick(int pos) {
            DChooseTheme.this.onThemeClick(mThemes[pos]);
        }

        protected class ThemeVh extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final View mColor;
            private final View mChecked;

            public ThemeVh(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.d_choose_theme_item, parent, false));
                mColor = itemView.findViewById(R.id.d_choose_theme_color);
                // Only the colour swatch reacts to clicks, not the whole row.
                mColor.setOnClickListener(this);
                mChecked = itemView.findViewById(R.id.d_choose_theme_checked);

            }

            private void bind(boolean themeCurrent, int primaryColor) {
                // INVISIBLE keeps the check mark's space, so rows keep the same layout whether
                // checked or not.
                mChecked.setVisibility(themeCurrent ? View.VISIBLE : View.INVISIBLE);
                mColor.setBackgroundColor(primaryColor);
            }

            @Override
            public void onClick(View view) {
                // The position is NO_POSITION while the item is being removed or a layout is
                // pending, so such clicks are ignored.
                if (getAdapterPosition()!=RecyclerView.NO_POSITION) {
                    onItemClick(getAdapterPosition());
                }
            }
        }
    }

    public interface Host {
        ThemeHelper.Theme[] getThemes();
        Observable<ThemeHelper.Theme> getDChooseThemeObs();
    }
}
